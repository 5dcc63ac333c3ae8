package pt.nos.net.utils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import pt.nos.net.utils.services.sequencial.SequentialCallTask;
import pt.nos.net.utils.services.sequencial.SequentialErrorModel;

import static org.junit.Assert.assertEquals;

public class SequentialCallTaskTest {

    @Test
    public void anEmptyListEndsAtOnce() {
        List<List<SequentialErrorModel>> ended = new ArrayList<>();
        new SequentialCallTask(new ArrayList<>(), ended::add, null).initiateNonSequencial();
        assertEquals(1, ended.size());
    }
}
