package N0;

/** Stand-in for the work library's Result.retry(): the work is run again later. */
public final class m_2 extends o_2 {
}
