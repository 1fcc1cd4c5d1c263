/*
 * Interface whose single getter exposes a primitive double value.
 */
package gnu.jel.reflect;

public interface Double
{
    public double getValue();
}
