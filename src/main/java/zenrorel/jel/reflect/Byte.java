package zenrorel.jel.reflect;

public interface Byte
{
    public byte getValue();
}
