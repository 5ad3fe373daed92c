/*
 * Concrete NormeTro delimiter processor for the given character, adding no behaviour.
 */
package app.normetro;

public final class RightNormeTro
        extends NormeTro
{
    public RightNormeTro(char c)
    {
        super(c);
    }
}
