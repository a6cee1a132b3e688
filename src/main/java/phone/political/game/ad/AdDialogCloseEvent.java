package phone.political.game.ad;

/**
 * 插屏广告未展示时发送的事件
 */
public class AdDialogCloseEvent {
}
