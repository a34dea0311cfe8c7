package com.mimeno.common.combineso.loader;

import android.text.TextUtils;

import com.mimeno.app.market.entity.BaseSoStorehouse;
import com.mimeno.app.market.entity.BaseSoStorehouseData;
import com.mimeno.app.market.entity.pb.SoAllInfoResponseProtobuf;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Works out how to rebuild a target .so from local files: which solib costs the fewest download
 * bytes, and the chain of patches from a base to the target.
 */
public class SoStorehouseResolver {

    public static class ResolvedCandidate {
        public SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean soBean;
        public SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.SolibsBean solib;

        public int status = 1;

        // 可以找到完整链路
        public ResolvedChain chain;
    }

    public static class ResolvedChain {
        public BaseSoStorehouseData baseData;

        // 从下到上排列（最后一个是目标表）
        public List<BaseSoStorehouse> storehouses;
    }
    public static class SizeHolder {
        public long size = 0;
    }

    private final SoStorageClient fileLocator;

    public SoStorehouseResolver(SoStorageClient client) {
        this.fileLocator = client;
    }
    /**
     * Picks the solib whose missing original plus missing patches sum to strictly less than the
     * full zip size. Example: zip 100; solib A, original missing at 60 and patch missing at 30,
     * gives 90; solib B, original local and patch missing at 20, gives 20, so B is chosen. outSize
     * gets the winning sum, or the zip size when none wins.
     */
    public SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.SolibsBean selectSolib(SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean bean, SizeHolder outSize) {
        long minSize = bean.getSoZipSize();
        outSize.size = minSize;

        SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.SolibsBean selected = null;

        // Target already local: nothing to pick, and outSize keeps the zip size.
        File target = fileLocator.getSoFile(bean.getSoMd5());
        if (target != null) {
            return null;
        }

        List<SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.SolibsBean> list = bean.getSolibsList();
        if (list == null || list.size() == 0) {
            return null;
        }

        for (SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.SolibsBean bean1 : list) {
            long currentTargetMinSize = 0;

            File orig = fileLocator.getSoFile(bean1.getOrigSoMd5());
            if (orig == null) {
                currentTargetMinSize += bean1.getOrigZipSize();
            }

            List<SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.SolibsBean.PatchsBean> patchBeans = bean1.getPatchsList();
            // Without patches, the cost is only the original's size.
            if (patchBeans == null || patchBeans.size() == 0) {
                if (minSize <= currentTargetMinSize) {
                    continue;
                }
            } else {
                for (SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.SolibsBean.PatchsBean bean2 : patchBeans) {
                    File tempFile = fileLocator.getSoFile(bean2.getPatchMd5());
                    if (tempFile == null) {
                        currentTargetMinSize += bean2.getPatchZipSize();
                    }
                }

                if (minSize <= currentTargetMinSize) {
                    continue;
                }
            }

            // Found better
            minSize = currentTargetMinSize;
            selected = bean1;
        }

        if (selected != null) {
            outSize.size = minSize;
        }

        return selected;
    }
    /**
     * Adds the zip sizes of the base and of every chain patch that has no local file.
     */
    public long calcPendingSize(ResolvedChain chain) {
        long needSize = 0;

        BaseSoStorehouseData baseData = chain.baseData;
        String baseMd5 = baseData.getBaseSoMd5();
        File baseFile = fileLocator.getSoFile(baseMd5);
        if (baseFile == null) {
            needSize += baseData.getBaseZipSize();
        }

        for (BaseSoStorehouse storehouse : chain.storehouses) {
            String patchMd5 = storehouse.getPatchMd5();
            File f = fileLocator.getSoFile(patchMd5);
            if (f == null) {
                needSize += storehouse.getPatchZipSize();
            }
        }

        return needSize;
    }

    /**
     * Walks from the patch producing the target back through origSoMd5 until it reaches the base
     * md5. The base row is looked up by the target patch's id. Returns null when any link or md5
     * is missing. The walk adds at most 10 patches.
     */
    public ResolvedChain resolveChain(SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean bean) {
        BaseSoStorehouse target = fileLocator.getConfigRepository().querySoPatchByTargetMd5(bean.getSoMd5());
        if (target == null) {
            return null;
        }

        BaseSoStorehouseData base = fileLocator.getDataRepository().querySoBaseById(target.getId());
        if (base == null) {
            return null;
        }

        // build chain in PB parent->child order (target last)
        List<BaseSoStorehouse> pb;

        pb = new ArrayList<>();
        // parent->child
        pb.add(0, target);

        String baseMd5 = base.getBaseSoMd5();
        String currentTarget = target.getOrigSoMd5();
        if (TextUtils.isEmpty(baseMd5) || TextUtils.isEmpty(currentTarget)) {
            return null;
        }

        int count = 10;
        while (count > 0) {
            // Reaching the base md5 ends the walk; the base itself stays in baseData, not in the
            // list.
            if (baseMd5.equals(currentTarget)) {
                break;
            }

            BaseSoStorehouse tempPb = fileLocator.getConfigRepository().querySoPatchByTargetMd5(currentTarget);

            if (tempPb == null) {
                return null;
            }

            currentTarget = tempPb.getOrigSoMd5();
            if (TextUtils.isEmpty(currentTarget)) {
                return null;
            }

            count--;
            // Prepending keeps parents before children, with the target last.
            pb.add(0, tempPb);
        }

        if (!baseMd5.equals(currentTarget)) {
            return null;
        }

        ResolvedChain chain = new ResolvedChain();
        chain.baseData = base;
        chain.storehouses = pb;
        return chain;
    }

}
