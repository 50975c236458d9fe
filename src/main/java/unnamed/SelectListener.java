package unnamed;

/**
 * Listener type the list models accept; the models ignore it, so it declares nothing.
 */
public interface SelectListener {
}
