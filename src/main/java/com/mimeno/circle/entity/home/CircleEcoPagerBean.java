/*
 * Carries the response for a circle economics page: ApiError supplies the shared response part,
 * and the payload sits in Data, reached through getData(). The payload is nested three levels
 * deep. DataBean holds the login flag and two totals. Below it, ContentEconomicsBean groups five
 * role beans, each pairing int counts with double values. No level has logic or checks, so a value
 * only changes when its setter is called. Every nested object stays null until it is set, so a
 * caller walking from getData() down to a role bean must check for null at each step.
 */
package com.mimeno.circle.entity.home;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

/**
 * Extends ApiError, so one object carries whatever ApiError holds plus the payload; Data is the
 * only field this class adds.
 */
public class CircleEcoPagerBean extends ApiError{

    /**
     * Private despite its capitalised name, so outside code reaches it only through getData and
     * setData; it is null until setData runs.
     */
    private DataBean Data;

    /**
     * Returns the stored reference itself, so a change made through the returned DataBean is seen
     * by every later getData call.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * Replaces the payload reference as given; passing null is accepted, and later getData calls
     * then return null.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so it can be built without an enclosing response. It is Serializable, and so
     * is every bean nested inside it, so the whole payload tree can go through Java serialization.
     */
    public static class DataBean implements Serializable{
        /**
         * 是否登录
         * */
        private boolean isLogin;

        /**
         * myTotalValue : 12
         * 我创造的总价值
         */

        private double myTotalValue;
        /**
         * 内容创造总价值
         */

        private double contentTatalValue;

        /**
         * Null until setContentEconomics runs; it holds the per-role breakdown that sits beside
         * the two totals above.
         */
        private ContentEconomicsBean contentEconomics;

        /**
         * Returns false whenever nothing has set the flag, because boolean fields start false; an
         * unset payload therefore reads as not logged in.
         */
        public boolean isIsLogin() {
            return isLogin;
        }

        public void setIsLogin(boolean isLogin) {
            this.isLogin = isLogin;
        }

        /**
         * Returns 0.0 until a value is stored, so an unset total cannot be told apart from a real
         * zero.
         */
        public double getMyTotalValue() {
            return myTotalValue;
        }

        public void setMyTotalValue(int myTotalValue) {
            this.myTotalValue = myTotalValue;
        }

        /**
         * Like the other total, this reads 0.0 until setContentTatalValue runs. The setter stores
         * any double as given, including negatives.
         */
        public double getContentTatalValue() {
            return contentTatalValue;
        }

        public void setContentTatalValue(double contentTatalValue) {
            this.contentTatalValue = contentTatalValue;
        }

        /**
         * May return null; calling getProducer() or any other role getter on the result then
         * throws NullPointerException, so check it first.
         */
        public ContentEconomicsBean getContentEconomics() {
            return contentEconomics;
        }

        public void setContentEconomics(ContentEconomicsBean contentEconomics) {
            this.contentEconomics = contentEconomics;
        }

        /**
         * Groups five independent role beans, one field each; any of them may be null on its own,
         * so one role being present says nothing about the others.
         */
        public static class ContentEconomicsBean implements Serializable{

            /**
             * Each role field below stays null until its setter runs; there is no default
             * instance.
             */
            private ConnectionistBean connectionist;
            private ProducerBean producer;
            private ConsumerBean consumer;
            private TransmitterBean transmitter;
            private ServicerBean servicer;

            /**
             * Each getter and setter pair touches only its own field, and setting one role never
             * changes another.
             */
            public ConnectionistBean getConnectionist() {
                return connectionist;
            }

            public void setConnectionist(ConnectionistBean connectionist) {
                this.connectionist = connectionist;
            }

            public ServicerBean getServicer() {
                return servicer;
            }

            public void setServicer(ServicerBean servicer) {
                this.servicer = servicer;
            }

            public ProducerBean getProducer() {
                return producer;
            }

            public void setProducer(ProducerBean producer) {
                this.producer = producer;
            }

            public TransmitterBean getTransmitter() {
                return transmitter;
            }

            public void setTransmitter(TransmitterBean transmitter) {
                this.transmitter = transmitter;
            }

            public ConsumerBean getConsumer() {
                return consumer;
            }

            public void setConsumer(ConsumerBean consumer) {
                this.consumer = consumer;
            }

            /**
             * Connectionist figures: two int counts and two double values, all starting at zero.
             * An unset bean therefore reads the same as one whose figures really are zero.
             */
            public static class ConnectionistBean implements Serializable{
                /**
                 * connectionistCount : 3
                 * 被转发次数
                 */

                private int connectionistCount;
                /**
                 * connectionistAverageValue : 8
                 * 平均转发次数
                 */

                private double connectionistAverageValue;
                /**
                 * connectionistCreateValue : 1
                 * 创造的价值
                 */

                private double connectionistCreateValue;

                /**
                 * 发起转发（发起推荐）
                 */
                private int connectionistServiceCount;

                /**
                 * No range check here or in the other accessors, so negative or out-of-range
                 * counts are stored exactly as given.
                 */
                public int getConnectionistServiceCount() {
                    return connectionistServiceCount;
                }

                public void setConnectionistServiceCount(int connectionistServiceCount) {
                    this.connectionistServiceCount = connectionistServiceCount;
                }

                public double getConnectionistCreateValue() {
                    return connectionistCreateValue;
                }

                public void setConnectionistCreateValue(double connectionistCreateValue) {
                    this.connectionistCreateValue = connectionistCreateValue;
                }

                /**
                 * This average is stored as given; nothing in this bean divides a value by a
                 * count, so if the fields are set separately the average and the counts can
                 * disagree.
                 */
                public double getConnectionistAverageValue() {
                    return connectionistAverageValue;
                }

                public void setConnectionistAverageValue(double connectionistAverageValue) {
                    this.connectionistAverageValue = connectionistAverageValue;
                }

                /**
                 * An int field, so a count beyond Integer.MAX_VALUE cannot be held here; the
                 * setter takes only int.
                 */
                public int getConnectionistCount() {
                    return connectionistCount;
                }

                public void setConnectionistCount(int connectionistCount) {
                    this.connectionistCount = connectionistCount;
                }
            }

            /**
             * Producer figures: contentTranspondedCount and contentContectedCount are int counts,
             * while producerTotalValue and producerCreateValue are held as double. All four start
             * at zero.
             */
            public static class ProducerBean implements Serializable{
                /**
                 * contentTranspondedCount : 3
                 * 内容转发数量
                 */

                private int contentTranspondedCount;
                /**
                 * producerTotalValue : 1
                 * 创造总价值
                 */

                private double producerTotalValue;
                /**
                 * contentContectedCount : 3
                 * 被转发次数
                 */

                private int contentContectedCount;

                /**
                 * 开始创作次数
                 */
                private double producerCreateValue;

                /**
                 * Reads back exactly what setProducerCreateValue stored; nothing here derives it
                 * from the counts.
                 */
                public double getProducerCreateValue() {
                    return producerCreateValue;
                }

                public void setProducerCreateValue(double producerCreateValue) {
                    this.producerCreateValue = producerCreateValue;
                }

                public int getContentTranspondedCount() {
                    return contentTranspondedCount;
                }

                public void setContentTranspondedCount(int contentTranspondedCount) {
                    this.contentTranspondedCount = contentTranspondedCount;
                }

                /**
                 * Held separately from DataBean's totals; nothing here sums the role values into
                 * those totals, so the two levels only match when they are set to match.
                 */
                public double getProducerTotalValue() {
                    return producerTotalValue;
                }

                public void setProducerTotalValue(double producerTotalValue) {
                    this.producerTotalValue = producerTotalValue;
                }

                public int getContentContectedCount() {
                    return contentContectedCount;
                }

                public void setContentContectedCount(int contentContectedCount) {
                    this.contentContectedCount = contentContectedCount;
                }
            }

            /**
             * Consumer figures: consumerCount and consumerServiceCount are int counts, while
             * consumerAverageValue and consumerCreateValue are doubles. All four are zero until
             * set.
             */
            public static class ConsumerBean implements Serializable{
                /**
                 * consumerCount : 3
                 * 被消费次数
                 */

                private int consumerCount;
                /**
                 * consumerServiceCount : 3
                 * 消费内容数量
                 */

                private int consumerServiceCount;
                /**
                 * consumerAverageValue : 1
                 * 平均创造价值
                 */

                private double consumerAverageValue;
                /**
                 * consumerCreateValue : 1
                 * 创造总价值
                 */

                private double consumerCreateValue;

                public int getConsumerCount() {
                    return consumerCount;
                }

                public void setConsumerCount(int consumerCount) {
                    this.consumerCount = consumerCount;
                }

                public int getConsumerServiceCount() {
                    return consumerServiceCount;
                }

                public void setConsumerServiceCount(int consumerServiceCount) {
                    this.consumerServiceCount = consumerServiceCount;
                }

                /**
                 * The average and the total are independent fields; for example, setting
                 * consumerCreateValue to 6 with consumerCount 3 leaves the average at whatever was
                 * last stored, not 2.
                 */
                public double getConsumerAverageValue() {
                    return consumerAverageValue;
                }

                public void setConsumerAverageValue(double consumerAverageValue) {
                    this.consumerAverageValue = consumerAverageValue;
                }

                public double getConsumerCreateValue() {
                    return consumerCreateValue;
                }

                public void setConsumerCreateValue(double consumerCreateValue) {
                    this.consumerCreateValue = consumerCreateValue;
                }
            }

            /**
             * Transmitter figures in the same shape as the other roles: int transmitterCount and
             * transmitterServiceCount, double average and create values, all starting at zero.
             */
            public static class TransmitterBean implements Serializable{
                /**
                 * transmitterCount : 3
                 * 消费时间的数量
                 */

                private int transmitterCount;
                /**
                 * transmitterAverageValue : 2
                 * 平均创造价值
                 */

                private double transmitterAverageValue;
                /**
                 * transmitterCreateValue : 2
                 * 创造总价值
                 */

                private double transmitterCreateValue;
                /**
                 * transmitterServiceCount : 4
                 * 内容数量
                 */

                private int transmitterServiceCount;


                /**
                 * Plain read of the int field; it returns 0 when setTransmitterServiceCount was
                 * never called.
                 */
                public int getTransmitterServiceCount() {
                    return transmitterServiceCount;
                }

                public void setTransmitterServiceCount(int transmitterServiceCount) {
                    this.transmitterServiceCount = transmitterServiceCount;
                }

                public int getTransmitterCount() {
                    return transmitterCount;
                }

                public void setTransmitterCount(int transmitterCount) {
                    this.transmitterCount = transmitterCount;
                }

                public double getTransmitterAverageValue() {
                    return transmitterAverageValue;
                }

                public void setTransmitterAverageValue(double transmitterAverageValue) {
                    this.transmitterAverageValue = transmitterAverageValue;
                }

                /**
                 * Returns the stored double unchanged; no rounding is applied anywhere in this
                 * bean.
                 */
                public double getTransmitterCreateValue() {
                    return transmitterCreateValue;
                }

                public void setTransmitterCreateValue(double transmitterCreateValue) {
                    this.transmitterCreateValue = transmitterCreateValue;
                }
            }

            /**
             * Servicer figures: int servicerCount and servicerServiceCount, double
             * servicerAverageValue and servicerCreateValue, all zero until set, like the other
             * four roles.
             */
            public static class ServicerBean implements Serializable{
                /**
                 * servicerCount : 4
                 * 消费内容时间的数量
                 */

                private int servicerCount;
                /**
                 * servicerServiceCount : 3
                 * 接触时间数量
                 */

                private int servicerServiceCount;
                /**
                 * servicerAverageValue : 2
                 * 平均创造价值
                 */

                private double servicerAverageValue;
                /**
                 * servicerCreateValue : 2
                 * 创造总价值
                 */

                private double servicerCreateValue;

                /**
                 * Stored independently of servicerCreateValue and the counts, so the holder of
                 * this data keeps the three consistent.
                 */
                public double getServicerAverageValue() {
                    return servicerAverageValue;
                }

                public void setServicerAverageValue(double servicerAverageValue) {
                    this.servicerAverageValue = servicerAverageValue;
                }

                public double getServicerCreateValue() {
                    return servicerCreateValue;
                }

                public void setServicerCreateValue(double servicerCreateValue) {
                    this.servicerCreateValue = servicerCreateValue;
                }

                public int getServicerServiceCount() {
                    return servicerServiceCount;
                }

                public void setServicerServiceCount(int servicerServiceCount) {
                    this.servicerServiceCount = servicerServiceCount;
                }

                /**
                 * Returns 0 for an unset count, the same as an explicit zero.
                 */
                public int getServicerCount() {
                    return servicerCount;
                }

                public void setServicerCount(int servicerCount) {
                    this.servicerCount = servicerCount;
                }
            }
        }
    }
}
