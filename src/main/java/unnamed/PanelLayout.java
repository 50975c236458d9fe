package unnamed;

/**
 * Same as RegionLayout.
 */
public class PanelLayout extends RegionLayout
{
}
