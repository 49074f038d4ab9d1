package us.zoom.proguard;

/**
 * The next step of a flow chain: running it hands the data on to its consumer.
 */
public class FlowTask {
    private final ValueConsumer consumer;

    public FlowTask(ValueConsumer consumer) {
        this.consumer = consumer;
    }

    public <T> void run(T data) {
        // The data is passed as given, with no check, so null reaches the consumer too.
        consumer.accept(data);
    }
}
