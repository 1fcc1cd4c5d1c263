/*
 * Interface whose single getter exposes a primitive boolean value.
 */
package gnu.jel.reflect;

public interface Boolean
{
    public boolean getValue();
}
