/*
 * Stand-in for the peer program that stops an application: no part of the toolkit.
 * Sends one Command to the application's shutdown server on the loopback address and prints
 * the Command that comes back.
 *
 *   java -cp "example/target/lib/*" stubs/ShutdownClient.java PORT COMMAND
 */
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.Socket;

import com.quararex.toolkit.common.runtime.Command;

public class ShutdownClient {

	public static void main(String[] args) throws Exception {
		try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0]))) {
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			out.writeObject(Command.valueOf(args[1]));
			out.flush();
			System.out.println(new ObjectInputStream(socket.getInputStream()).readObject());
		}
	}
}
