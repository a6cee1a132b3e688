/*
 * Builds a labelled string by putting a fixed Chinese prefix in front of the given path.
 */
package phone.political.game.util;

public class DpUtil {
    // 日志输出的下载路径
    public static String format(String path) {
        return "下载路径: " + path;
    }
}
