package zenrorel.jel.reflect;

public interface String
{
    
}
