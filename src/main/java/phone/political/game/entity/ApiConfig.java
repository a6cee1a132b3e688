/*
 * Endpoint paths for the backend, each relative to baseUrl.
 */
package phone.political.game.entity;

/**
 * baseUrl ends with a slash and no path starts with one, so joining baseUrl and a path gives
 * exactly one separator.
 */
public class ApiConfig {
    //公共的base_Url
    public static final String baseUrl = "https://203.0.113.10/m/";


    //登录
    public static final String login = "api/dologin";

    //注册
    public static final String register = "api/doRegister";

    //根据key查询配置信息
    public static final String queryConfigByKey = "api/queryConfigByKey";

    //查询VIP月份和价格
    public static final String queryVipPriceByKey ="api/queryVipPriceByKey";

    //修改用户密码
    public static final String modifyPw="api/updatePsw";


    //修改VIP
    public static final String modifyVip="api/updateVip";


    //注销
    public static final String delAccount="api/delAccount";

}
