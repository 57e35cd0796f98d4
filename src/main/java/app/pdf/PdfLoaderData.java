/*
 * Value object pairing an opened ParcelFileDescriptor with the PdfRenderer built on it, returned
 * by PdfLoaderTask and unpacked into the help activity. Equality, hashing and the text form all go
 * by both components together.
 */
package app.pdf;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import app.util.text.TextUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class PdfLoaderData {
    public final ParcelFileDescriptor parcelFileDescriptor;

    public final PdfRenderer pdfRenderer;

    /**
     * A null argument throws at once, so an instance always holds two non-null references.
     */
    public PdfLoaderData(ParcelFileDescriptor parcelFileDescriptor, PdfRenderer pdfRenderer) {
        Intrinsics.checkParameterIsNotNull(parcelFileDescriptor, "parcelFileDescriptor");
        Intrinsics.checkParameterIsNotNull(pdfRenderer, "pdfRenderer");
        this.parcelFileDescriptor = parcelFileDescriptor;
        this.pdfRenderer = pdfRenderer;
    }

    /**
     * The same instance is equal at once; otherwise the other object must be a PdfLoaderData whose
     * descriptor and renderer each compare equal through the null-safe areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PdfLoaderData) {
                PdfLoaderData data = (PdfLoaderData) other;
                if (Intrinsics.areEqual(this.parcelFileDescriptor, data.parcelFileDescriptor) && Intrinsics.areEqual(this.pdfRenderer, data.pdfRenderer)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the hashes as 31 times the descriptor hash plus the renderer hash: hashes 2 and 5
     * give 2 * 31 + 5 = 67.
     */
    @Override
    public int hashCode() {
        ParcelFileDescriptor descriptor = this.parcelFileDescriptor;
        int result = (descriptor != null ? descriptor.hashCode() : 0) * 31;
        PdfRenderer renderer = this.pdfRenderer;
        return result + (renderer != null ? renderer.hashCode() : 0);
    }

    /**
     * Produces PdfLoaderData(parcelFileDescriptor=..., pdfRenderer=...) using each component's own
     * toString.
     */
    @Override
    public String toString() {
        return TextUtils2.newBuilderFrom("PdfLoaderData(parcelFileDescriptor=").append(this.parcelFileDescriptor).append(", pdfRenderer=").append(this.pdfRenderer).append(")").toString();
    }
}
