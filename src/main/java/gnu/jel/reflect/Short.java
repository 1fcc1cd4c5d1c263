/*
 * Interface whose single getter exposes a primitive short value.
 */
package gnu.jel.reflect;

public interface Short
{
    public short getValue();
}
