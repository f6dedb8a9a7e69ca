/*
 * Holds a list of BankDetail records and a bank_add_charges amount. Success and message are not
 * parsed but derived from whether data is set, and getBankAddCharges substitutes a fixed default
 * when the charge is missing or not positive. Most BankDetail string getters turn null into an
 * empty string, so they can be used without null checks, while the timestamp and user getters
 * return what is stored.
 */
package com.miratix.mira777.models;

import java.util.List;

public class WithdrawDetailsResponse {

    private double bank_add_charges;
    private List<BankDetail> data;

    /**
     * Returns the stored charge when above zero, else 5.0; e.g. a parsed 10.0 returns 10.0, while
     * an absent key (0.0) or -2.0 returns 5.0.
     */
    public double getBankAddCharges() {
        return bank_add_charges > 0 ? bank_add_charges : 5.0;
    }

    public List<BankDetail> getData() {
        return data;
    }

    /**
     * Derived from data rather than from a parsed field: any non-null list, even an empty one,
     * gives "Success".
     */
    public String getMessage() {
        return data != null ? "Success" : "No bank details found";
    }

    /**
     * An empty list counts as success; only a null list, as when no data was set or parsed,
     * returns false.
     */
    public boolean isSuccess() {
        return data != null;
    }

    /**
     * Stores any value as given, but getBankAddCharges still reports 5.0 while it is zero or
     * negative.
     */
    public void setBankAddCharges(double bank_add_charges) {
        this.bank_add_charges = bank_add_charges;
    }

    public void setData(List<BankDetail> data) {
        this.data = data;
    }

    public static class BankDetail {
        private String acno;
        private String bank;
        private String branch;
        private String created_at;
        /**
         * Kept as the parsed int; nothing here converts it to a boolean.
         */
        private int default_ac;
        private String gpay;
        private int id;
        private String ifsc;
        private String name;
        private String paytm;
        private String phonepe;
        private String updated_at;
        private String upi;
        private String user;

        /**
         * Null becomes an empty string; the bank, branch, gpay, ifsc, name, paytm, phonepe and upi
         * getters follow the same pattern.
         */
        public String getAcno() {
            return acno != null ? acno : "";
        }

        public String getBank() {
            return bank != null ? bank : "";
        }

        public String getBranch() {
            return branch != null ? branch : "";
        }

        /**
         * Unlike most getters in this class, this one, getUpdatedAt and getUser return null when
         * the value is missing.
         */
        public String getCreatedAt() {
            return created_at;
        }

        public int getDefaultAc() {
            return default_ac;
        }

        public String getGpay() {
            return gpay != null ? gpay : "";
        }

        public int getId() {
            return id;
        }

        public String getIfsc() {
            return ifsc != null ? ifsc : "";
        }

        public String getName() {
            return name != null ? name : "";
        }

        public String getPaytm() {
            return paytm != null ? paytm : "";
        }

        public String getPhonepe() {
            return phonepe != null ? phonepe : "";
        }

        public String getUpdatedAt() {
            return updated_at;
        }

        public String getUpi() {
            return upi != null ? upi : "";
        }

        public String getUser() {
            return user;
        }

        public void setAcno(String acno) {
            this.acno = acno;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public void setCreatedAt(String created_at) {
            this.created_at = created_at;
        }

        public void setDefaultAc(int default_ac) {
            this.default_ac = default_ac;
        }

        public void setGpay(String gpay) {
            this.gpay = gpay;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIfsc(String ifsc) {
            this.ifsc = ifsc;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPaytm(String paytm) {
            this.paytm = paytm;
        }

        public void setPhonepe(String phonepe) {
            this.phonepe = phonepe;
        }

        public void setUpdatedAt(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUpi(String upi) {
            this.upi = upi;
        }

        public void setUser(String user) {
            this.user = user;
        }
    }
}
