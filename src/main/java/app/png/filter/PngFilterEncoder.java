/*
 * Holds per-image settings and reusable row buffers for writing filtered PNG rows into a deflater.
 * The constructor derives row sizes from the ImageInfo. Callers then set outputStream,
 * compressionLevel and filterPreference before calling prepareEncoding. That method builds the
 * deflater once, sizes the three line buffers, narrows the preference for small images and fixes
 * the adaptive parameters.
 */
package app.png.filter;

import ar.com.hjg.pngj.PngjOutputException;
import ar.com.hjg.pngj.pixels.CompressorStreamDeflater;

import java.io.OutputStream;
import java.util.Arrays;

import ar.com.hjg.pngj.FilterType;
import ar.com.hjg.pngj.ImageInfo;
import app.util.text.TextUtils2;

public class PngFilterEncoder
{
    public final ImageInfo imageInfo;
    public final int rowBytes;
    /**
     * The extra byte holds the PNG filter type that starts each row, so 12 data bytes become 13.
     */
    public final int rowBytesWithFilter;
    public final int bytesPerPixel;

    public FilterState filterState;

    public int[] filterCounts = new int[5];

    public FilterType filterType;
    public byte[] currLine;
    public byte[] prevLine;
    public byte[] filteredLine;
    public CompressorStreamDeflater deflater;
    public OutputStream outputStream;

    public int adaptiveInterval;
    public int adaptiveWindow;
    public double adaptiveThreshold;
    public int lastRow;

    /**
     * This is read only when prepareEncoding first builds the deflater, so changing it later has
     * no effect.
     */
    public int compressionLevel = 6;

    public boolean prepared = false;

    public FilterType filterPreference;

    public int filterCounter;

    public PngFilterEncoder(ImageInfo imageInfo)
    {
        this.imageInfo = imageInfo;
        rowBytes = imageInfo.bytesPerRow;
        rowBytesWithFilter = rowBytes + 1;
        bytesPerPixel = imageInfo.bytesPixel;
        lastRow = -1;
        filterPreference = FilterType.FILTER_DEFAULT;
        filterCounter = 0;
        filterState = new FilterState(imageInfo);
    }

    /**
     * Picks a fixed standard filter from the image shape. The pixel-count test comes before the
     * row and column tests, so an image 1 column wide and 500 rows high gets NONE. An image 2000
     * columns wide and 1 row high gets SUB.
     */
    public FilterType chooseFilter()
    {
        if (this.imageInfo.indexed || this.imageInfo.bitDepth < 8)
        {
            return FilterType.FILTER_NONE;
        }

        if (this.imageInfo.getTotalPixels() < 1024)
        {
            return FilterType.FILTER_NONE;
        }

        if (this.imageInfo.rows == 1)
        {
            return FilterType.FILTER_SUB;
        }

        if (this.imageInfo.cols == 1)
        {
            return FilterType.FILTER_UP;
        }
        return FilterType.FILTER_PAETH;
    }

    public final void prepareEncoding()
    {
        if (prepared) return;

        // outputStream must already be set here, because it is handed to the deflater built only
        // on this first pass.
        if (deflater == null)
        {
            // total raw bytes (rows with filter byte), which ImageInfo computes on first use:
            // 300 bytes per row and 100 rows give 301 * 100 = 30100, as a long.
            deflater = new CompressorStreamDeflater(outputStream,
                    rowBytesWithFilter,
                    imageInfo.getTotalRawBytes(),
                    compressionLevel, 0);
        }

        if (prevLine == null || prevLine.length < rowBytesWithFilter)
        {
            prevLine = new byte[rowBytesWithFilter];
        }

        if (currLine == null || currLine.length < rowBytesWithFilter)
        {
            currLine = new byte[rowBytesWithFilter];
        }

        if (filteredLine == null || filteredLine.length < rowBytesWithFilter)
        {
            filteredLine = new byte[rowBytesWithFilter];
        } else
        {
            // A reused filteredLine is zeroed so that no bytes from an earlier use carry over; new
            // arrays start at zero already.
            Arrays.fill(filteredLine, (byte) 0);
        }

        // For images under 3 columns or under 3 rows, a non-standard preference is reset to
        // FILTER_DEFAULT before the size test below.
        if (imageInfo.cols < 3 && !FilterType.isValidStandard(filterPreference))
        {
            filterPreference = FilterType.FILTER_DEFAULT;
        }

        if (imageInfo.rows < 3 && !FilterType.isValidStandard(filterPreference))
        {
            filterPreference = FilterType.FILTER_DEFAULT;
        }

        // The limit here is <= 1024, but chooseFilter tests < 1024. So a non-indexed 8-bit image
        // 32 by 32 (1024 pixels) gets PAETH from chooseFilter.
        if (imageInfo.getTotalPixels() <= 1024 && !FilterType.isValidStandard(filterPreference))
        {
            filterPreference = chooseFilter();
        }


        // A preference in this range must be one of the three adaptive constants, and each one
        // sets the interval, window and threshold. Any other value here throws.
        if (filterPreference.val <= -2 && filterPreference.val >= -4)
        {
            filterCounter = 0;
            if (filterPreference == FilterType.FILTER_ADAPTIVE_FAST)
            {
                adaptiveInterval = 200;
                adaptiveWindow = 3;
                adaptiveThreshold = 1.0 / 4.00;
            } else
            {
                if (filterPreference == FilterType.FILTER_ADAPTIVE_MEDIUM)
                {
                    adaptiveInterval = 8;
                    adaptiveWindow = 32;
                    adaptiveThreshold = 1.0 / 80.0;
                } else
                {
                    if (filterPreference == FilterType.FILTER_ADAPTIVE_FULL)
                    {
                        adaptiveInterval = 0;
                        adaptiveWindow = 128;
                        adaptiveThreshold = 1.0 / 120.0;
                    } else
                    {
                        //noinspection UnnecessaryLocalVariable
                        final String s = TextUtils2.newBuilderFrom("bad filter ").append(filterPreference).toString();
                        // After the throw, prepared stays false but the deflater and buffers made
                        // above remain, so a retry reuses them.
                        throw new PngjOutputException(s);
                    }
                }
            }
        }
        prepared = true;
    }
}
