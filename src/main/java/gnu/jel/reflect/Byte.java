/*
 * Interface whose single getter exposes a primitive byte value.
 */
package gnu.jel.reflect;

public interface Byte
{
    public byte getValue();
}
