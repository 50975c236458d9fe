package unnamed;

/**
 * Native peer of an item. Items here draw themselves on the toolkit's canvas, so it holds nothing.
 */
public class ItemPeer
{
}
