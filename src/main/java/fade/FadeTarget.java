package fade;

/** The alpha target of a fade animation. */
public final class FadeTarget extends AlphaTarget {
}
