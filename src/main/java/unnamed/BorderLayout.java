package unnamed;

/**
 * Same as RegionLayout.
 */
public class BorderLayout extends RegionLayout
{
}
