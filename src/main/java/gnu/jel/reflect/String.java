/*
 * Empty interface with no methods; inside this package the name shadows java.lang.String.
 */
package gnu.jel.reflect;

public interface String
{
    
}
