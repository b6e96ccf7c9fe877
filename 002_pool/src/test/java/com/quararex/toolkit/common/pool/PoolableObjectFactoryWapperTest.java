/*
 * Drives PoolableObjectFactoryWapper through one full object lifecycle and checks two things: what
 * it does to the object, and that each call reaches the wrapped factory in order.
 */
package com.quararex.toolkit.common.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PoolableObjectFactoryWapperTest {

    /**
     * A minimal poolable object that only keeps the pool and active flag the wrapper sets, so the
     * test can read them back.
     */
    public static class Item implements PoolableObject<Item> {
        private ObjectPool<Item> pool;
        private boolean active;

        public void setObjectPool(ObjectPool<Item> pool) { this.pool = pool; }
        public ObjectPool<Item> getObjectPool() { return pool; }
        public void setActive(boolean active) { this.active = active; }
        public boolean isRemovedFromPool() { return false; }
        public boolean isActive() { return active; }
    }

    /**
     * Every factory method appends its name here, which gives the exact order asserted at the end.
     */
    private final List<String> calls = new ArrayList<String>();

    private final PoolableObjectFactory<Item> factory = new PoolableObjectFactory<Item>() {
        public Item makeObject() { calls.add("make"); return new Item(); }
        public void destroyObject(Item obj) { calls.add("destroy"); }
        // Validity follows the active flag, so validation passes after activate and fails after
        // passivate.
        public boolean validateObject(Item obj) { calls.add("validate"); return obj.isActive(); }
        public void activateObject(Item obj) { calls.add("activate"); }
        public void passivateObject(Item obj) { calls.add("passivate"); }
    };

    @Test
    public void wrapsTheFactoryAndKeepsPoolAndActiveFlag() throws Exception {
        // An empty anonymous pool is enough here, because only its identity is compared.
        ObjectPool<Item> pool = new ObjectPool<Item>() {};
        PoolableObjectFactoryWapper<Item> wrapper = new PoolableObjectFactoryWapper<Item>(pool, factory);

        Item item = wrapper.makeObject();
        assertSame(pool, item.getObjectPool());
        wrapper.activateObject(item);
        assertTrue(item.isActive());
        assertTrue(wrapper.validateObject(item));
        wrapper.passivateObject(item);
        assertFalse(item.isActive());
        assertFalse(wrapper.validateObject(item));
        wrapper.destroyObject(item);
        // Destroying is expected to detach the item from its pool.
        assertNull(item.getObjectPool());
        // There are six entries, one per wrapper call, which shows each call is forwarded exactly
        // once.
        assertEquals(Arrays.asList("make", "activate", "validate", "passivate", "validate", "destroy"), calls);
    }
}
