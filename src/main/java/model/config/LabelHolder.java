/*
 * Holds a single mutable label string, which is null until assigned.
 */
package model.config;

public final class LabelHolder {

    public String label;
}
