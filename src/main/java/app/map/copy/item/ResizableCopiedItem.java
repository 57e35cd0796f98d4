/*
 * Gives copy items a size that activate grows by 20 and release shrinks by 20.
 */
package app.map.copy.item;

public abstract class ResizableCopiedItem extends CopiedItem {

    private static final int INCREMENT_SIZE = 20;

    public ResizableCopiedItem (final long id) {
        super(id);
    }

    public abstract float getSize();
    public abstract void setSize(final float size);

    @Override
    public void release() {
        // A shrink that would reach 0 or below is skipped: a width of 15 stays 15 instead of
        // becoming -5.
        final float newSize = getSize() - INCREMENT_SIZE;
        if(newSize <= 0) {
            return;
        }

        setSize(newSize);
    }

    @Override
    public void activate() {
        setSize(getSize() + INCREMENT_SIZE);
    }
}
