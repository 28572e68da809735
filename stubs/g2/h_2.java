package g2;

/** Stand-in for the serializer library's resolved type. */
public class h_2 {
}
