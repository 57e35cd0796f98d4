/*
 * Holds mutable per-image working data for choosing PNG row filters, where the -1 values mean that
 * nothing is chosen or cached yet.
 */
package app.png.filter;

import ar.com.hjg.pngj.ImageInfo;

public class FilterState
{
    public int lastFilter;
    public double[] sumSub;
    public double[] sumUp;
    public double[] sumAvg;
    public int[] histogram;
    public int bestIndex;
    public boolean adaptiveEnabled;
    public double[] cachedCosts;

    public final ImageInfo imageInfo;

    public final static double[] filterWeights = {0.73, 1.03, 0.97, 1.11, 1.22};
    /**
     * Multiplying a natural logarithm by this gives the negated base-2 logarithm; for example, ln
     * 8 times it is -3.
     */
    public final static double negInvLn2 = -1.0 / Math.log(2.0);

    public FilterState(ImageInfo imageInfo)
    {
        lastFilter = -1;
        sumSub = new double[5];
        sumUp = new double[5];
        sumAvg = new double[5];
        histogram = new int[256];
        bestIndex = -1;
        adaptiveEnabled = false;
        cachedCosts = new double[]{-1.0, -1.0, -1.0, -1.0, -1.0};
        this.imageInfo = imageInfo;
    }
}
