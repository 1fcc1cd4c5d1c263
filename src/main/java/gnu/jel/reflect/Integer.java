/*
 * Interface whose single getter exposes a primitive int value.
 */
package gnu.jel.reflect;

public interface Integer
{
    public int getValue();
}
