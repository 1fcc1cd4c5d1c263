package zenrorel.jel.reflect;

public interface Integer
{
    public int getValue();
}
