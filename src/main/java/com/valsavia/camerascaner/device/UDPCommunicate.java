/*
 * Sends one UDP datagram to a peer and reads a reply on the same socket. Subclasses supply the
 * peer address, the port and the payload. The socket is bound to a local port the system picks, so
 * a reply to sendData arrives where receiveData listens. close releases the socket when the
 * exchange is done.
 */
package com.valsavia.camerascaner.device;

import android.support.annotation.Keep;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

@Keep
public abstract class UDPCommunicate {
    private final static String TAG = "UDPCommunicate";

    public abstract int getPort();

    public abstract String getPeerIp();

    public abstract byte[] getSendContent();

    /**
     * In milliseconds; a receive that waits longer than this gives up.
     */
    public final static int UDP_TIMEOUT = 500;

    private DatagramSocket mUDPSocket;

    public UDPCommunicate() {
        try {
            // If the socket cannot be created, mUDPSocket stays null. Later sends and receives
            // then fail inside their own catch blocks.
            mUDPSocket = new DatagramSocket();
            mUDPSocket.setSoTimeout(UDP_TIMEOUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void close() {
        if (mUDPSocket != null) {
            mUDPSocket.close();
        }
    }

    /**
     * Returns null on timeout or on any error, so callers must check for null.
     */
    public byte[] receiveData() {
        byte[] btRecvBuffer = null;
        try {
            byte[] buffer = new byte[1024];
            DatagramPacket dpRecv = new DatagramPacket(buffer, buffer.length);
            mUDPSocket.receive(dpRecv);
            // Keeps only the bytes actually received. A datagram longer than the 1024-byte buffer
            // is cut to fit.
            btRecvBuffer = Arrays.copyOf(dpRecv.getData(), dpRecv.getLength());
        } catch (Exception e) {

        }
        return btRecvBuffer;
    }

    public void sendData() {
        try {
            byte[] byte_array = getSendContent();
            // The peer name is resolved on each call, so a subclass may change getPeerIp between
            // sends.
            InetAddress peerAddress = InetAddress.getByName(getPeerIp());
            int peerPort = getPort();
            DatagramPacket packet = new DatagramPacket(byte_array, byte_array.length, peerAddress, peerPort);
            mUDPSocket.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
