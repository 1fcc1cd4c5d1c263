/*
 * Interface whose single getter exposes a primitive float value.
 */
package gnu.jel.reflect;

public interface Float
{
    public float getValue();
}
