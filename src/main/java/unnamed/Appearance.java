package unnamed;

/**
 * Look-and-feel settings for ButtonItem.setAppearance. Styles carry the look, so it holds nothing.
 */
public class Appearance
{
}
