/*
 * Interface whose single getter exposes a primitive char value.
 */
package gnu.jel.reflect;

public interface Character
{
    public char getValue();
}
