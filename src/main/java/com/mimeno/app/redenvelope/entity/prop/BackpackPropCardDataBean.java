package com.mimeno.app.redenvelope.entity.prop;

import java.util.List;

public class BackpackPropCardDataBean {
    public List<BackpackPropCardEntity> userRuckSackList;
}
