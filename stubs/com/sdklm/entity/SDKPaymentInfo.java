/*
 * Setters store each value unchecked; toString joins all nine fields as name=value pairs for
 * logging.
 */
package com.sdklm.entity;

/**
 * Stand-in for the channel SDK's pay request; toString() shows every field.
 */
public class SDKPaymentInfo {
    String cpOrderId, gameGold, productName, roleId, roleName, extStr;
    int money, rate, payType;

    public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
    public void setGameGold(String gameGold) { this.gameGold = gameGold; }
    public void setMoney(int money) { this.money = money; }
    public void setRate(int rate) { this.rate = rate; }
    public void setPayType(int payType) { this.payType = payType; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setExtStr(String extStr) { this.extStr = extStr; }

    @Override
    public String toString() {
        return "cpOrderId=" + cpOrderId + " gameGold=" + gameGold + " money=" + money + " rate=" + rate
                + " payType=" + payType + " productName=" + productName + " roleId=" + roleId
                + " roleName=" + roleName + " extStr=" + extStr;
    }
}
