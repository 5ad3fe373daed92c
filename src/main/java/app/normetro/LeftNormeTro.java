/*
 * Concrete NormeTro delimiter processor for the given character, adding no behaviour.
 */
package app.normetro;

public final class LeftNormeTro
        extends NormeTro
{
    public LeftNormeTro(char c)
    {
        super(c);
    }
}
