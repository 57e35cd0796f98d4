package app.map.copy;

/**
 * Host from which the Copy Fragment is hosted
 */
public interface ActivityHost {



}
