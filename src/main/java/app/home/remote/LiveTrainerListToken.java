package app.home.remote;

import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic list type used to deserialize the live trainer list.
public class LiveTrainerListToken extends TypeToken<List<LiveTrainerDO>> {

    /**
     * The constructor argument is ignored; the instance exists only so getType() can return
     * List<LiveTrainerDO> for deserializing.
     */
    public LiveTrainerListToken(LiveTrainersCallback liveTrainersCallback) {
    }
}
