package zenrorel.jel.reflect;

public interface Character
{
    public char getValue();
}
