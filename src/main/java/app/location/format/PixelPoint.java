package app.location.format;

public class PixelPoint {
    public int pixelX;
    public int pixelY;

    /**
     * Constructor.
     *
     * @param x Pixel's x point.
     * @param y Pixel's y point.
     */
    public PixelPoint(double x, double y) {
        // Casting truncates toward zero: 12.9 becomes 12 and -0.5 becomes 0.
        pixelX = (int) x;
        pixelY = (int) y;
    }
}
