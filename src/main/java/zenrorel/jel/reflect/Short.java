package zenrorel.jel.reflect;

public interface Short
{
    public short getValue();
}
