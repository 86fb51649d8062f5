// Stands in for an ads SDK (shaded protobuf) message with a header field.
package g5;

public class hk {
    public vk header;

    /** Sets the message's header. */
    public static void G(hk message, vk header) {
        message.header = header;
    }
}
