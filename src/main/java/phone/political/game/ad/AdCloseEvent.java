package phone.political.game.ad;

/**
 * 广告关闭后发送的事件
 */
public class AdCloseEvent {
}
