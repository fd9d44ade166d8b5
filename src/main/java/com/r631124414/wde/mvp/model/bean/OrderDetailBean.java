/*
 * An order's detail: a list of bills, each for one shop with its own order lines and their time
 * logs, plus order-wide money, contact and schedule fields. Every field is read-only and kept as
 * it came in the data; nothing here computes totals or parses dates.
 */
package com.r631124414.wde.mvp.model.bean;

import java.util.List;

public class OrderDetailBean {

    private List<BillsBean> bills;
    private String order_no;
    /**
     * All four money fields are strings, and no relation among them is enforced here.
     */
    private String discount_money;
    private String shop_discount_money;
    private String origin_total;
    private String total;
    private String create_time;
    /**
     * user_phone is a string, not a number, so leading zeros and symbols are kept.
     */
    private String user_phone;
    /**
     * Date and time are split into four strings; combining them is left to callers.
     */
    private String start_date;
    private String end_date;
    private String start_time;
    private String end_time;
    private String taboo;
    private String other;

    public List<BillsBean> getBills() {
        return bills;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public String getShop_discount_money() {
        return shop_discount_money;
    }

    public String getOrigin_total() {
        return origin_total;
    }

    public String getTotal() {
        return total;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getTaboo() {
        return taboo;
    }

    public String getOther() {
        return other;
    }

    /**
     * One shop's part of the order, with its own order_no, address, service phone and distance.
     */
    public static class BillsBean {

        private List<ItemsBean> items;
        private String order_no;
        private String shop_id;
        private String shop_name;
        private String address;
        private String service_phone;
        /**
         * A double, so a value that is never set reads as 0.0.
         */
        private double distance;

        public List<ItemsBean> getItems() {
            return items;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getAddress() {
            return address;
        }

        public String getService_phone() {
            return service_phone;
        }

        public double getDistance() {
            return distance;
        }

        /**
         * One line of a bill. item_id names the item here, unlike OrderBean lines, whose id is the
         * item id.
         */
        public static class ItemsBean {

            /**
             * status_no is numeric and item_status is its text; both are read as sent.
             */
            private int status_no;
            private String item_id;
            private String order_info_id;
            /**
             * Each entry pairs a title with a time string, kept in list order.
             */
            private List<TimeLogBean> time_log;
            private String pwd;
            private String cover;
            private String category_title;
            private String title;
            /**
             * A line has its own start_date and end_date, apart from the order-wide dates.
             */
            private String start_date;
            private String item_status;
            private String price;
            private String market_price;
            private String create_time;
            private String end_date;

            public int getStatus_no() {
                return status_no;
            }

            public String getItem_id() {
                return item_id;
            }

            public String getOrder_info_id() {
                return order_info_id;
            }

            public List<TimeLogBean> getTime_log() {
                return time_log;
            }

            public String getPwd() {
                return pwd;
            }

            public String getCover() {
                return cover;
            }

            public String getCategory_title() {
                return category_title;
            }

            public String getTitle() {
                return title;
            }

            public String getStart_date() {
                return start_date;
            }

            public String getItem_status() {
                return item_status;
            }

            public String getPrice() {
                return price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getEnd_date() {
                return end_date;
            }

            /**
             * A single log step: title and time, both text.
             */
            public static class TimeLogBean {

                private String title;
                private String time;

                public String getTitle() {
                    return title;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
