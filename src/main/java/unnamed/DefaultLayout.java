package unnamed;

/**
 * Same as RegionLayout.
 */
public class DefaultLayout extends RegionLayout
{
}
