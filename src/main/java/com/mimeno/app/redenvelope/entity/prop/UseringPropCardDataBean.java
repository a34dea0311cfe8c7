package com.mimeno.app.redenvelope.entity.prop;

import java.util.List;

public class UseringPropCardDataBean {
    public List<UseringPropCardEntity> userInUsePropList;
}
