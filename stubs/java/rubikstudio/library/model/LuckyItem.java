// Stand-in for LuckyWheel's LuckyItem (rubikstudio.library.model): one segment of the wheel, its text and colour.
package rubikstudio.library.model;

public class LuckyItem {

    public String text;
    public int color;
}
