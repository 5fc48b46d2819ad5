package cn.sirius.nga.properties;

// Stand-in for the NGA ad SDK's banner ad listener.
public interface NGABannerListener extends NGAdListener {
}
