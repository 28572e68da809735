/*
 * Empty abstract class that adds no members to X5.a_2; TreeFlattener extends it.
 */
package app.tree;

public abstract class TreeBase extends X5.a_2 {
}
