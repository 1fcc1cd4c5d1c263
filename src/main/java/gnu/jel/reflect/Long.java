/*
 * Interface whose single getter exposes a primitive long value.
 */
package gnu.jel.reflect;

public interface Long
{
    public long getValue();
}
