package g2;

/** Stand-in for the serializer library's value serializer. */
public class p_2 {
}
